#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aars and links the resources with aapt into
# <build dir>/resources.ap_ and R.java for the app and each AAR package.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=() packages=()
for scope in main test; do
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for aar in $T/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aars/exploded/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -qo "$jar" -d $dest -x 'META-INF/*' || [ $? = 11 ]  # 11: nothing but META-INF
        done
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

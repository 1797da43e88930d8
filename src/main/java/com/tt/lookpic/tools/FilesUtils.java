/*
 * Wraps file operations under two roots: the external storage directory and the app's private
 * files directory. A lazily created singleton fixes both root paths from the first Context passed
 * in. Most SD and Data helpers prefix the name with a root and pass the result to shared
 * File-level routines for create, delete, rename, copy and move. A move is a copy followed by a
 * delete, and a directory copy recurses through copyFilesTo and copyFileTo. Most operations signal
 * failure by returning false, while the stream openers, the file creators and forceMkdir throw
 * instead.
 */
package com.tt.lookpic.tools;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilesUtils {

    private String TAG = FilesUtils.class.getSimpleName();
    /**
     * Size units in bytes, stored as doubles: KB is 1024, MB is 1048576 and GB is 1073741824.
     */
    public static final double KB = 1024;
    public static final double MB = KB * 1024;
    public static final double GB = MB * 1024;

    /**
     * Root prefixes that end in a separator, so a bare name can be appended directly; they are set
     * once in the constructor.
     */
    private String SDPath = "", DataPath = "";
    private Context context;
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static FilesUtils mFilesUtils = null;

    private FilesUtils(Context context) {
        this.context = context;
        SDPath = Environment.getExternalStorageDirectory().getPath() + File.separator + File.separator;
        // getFilesDir returns a File, and string concatenation uses its path.
        DataPath = this.context.getFilesDir() + File.separator;
    }

    /**
     * The Context passed on the first call is kept for the life of the instance, and the Context
     * arguments of later calls are ignored.
     */
    public static FilesUtils getInstance(Context context) {
        if (mFilesUtils == null) {
            mFilesUtils = new FilesUtils(context);
        }
        return mFilesUtils;
    }

    /**
     * 创建多层次的目录
     */
    public static boolean mkdirs(File dir) {
        // Converts forceMkdir's exception into false, so true means the directory exists
        // afterwards, whether it was created now or already existed.
        boolean ifsuccess = false;
        try {
            forceMkdir(dir);
            ifsuccess = true;
        } catch (IOException e) {
            ifsuccess = false;
        }
        return ifsuccess;
    }

    public static void forceMkdir(File directory) throws IOException {
        // An existing plain file at the path is an error, while an existing directory counts as
        // success with nothing to do.
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                String message = "File " + directory + " exists and is "
                        + "not a directory. Unable to create directory.";
                throw new IOException(message);
            }
        } else {
            if (!directory.mkdirs()) {
                // Double-check that some other thread or process hasn't made
                // the directory in the background
                if (!directory.isDirectory()) {
                    String message = "Unable to create directory " + directory;
                    throw new IOException(message);
                }
            }
        }
    }

    /**
     * 搜索文件
     */
    public boolean searchfile(String path, String name) {
        boolean found = false;
        File f = new File(path);
        // Only direct children are compared, by exact name; a path that is not a directory, an
        // empty directory, or one whose listing is null all return false.
        if (f.isDirectory()) {

            File[] files = f.listFiles();
            if (files == null || files.length == 0) {
                return found;
            }
            for (int i = 0; i < files.length; i++) {

                if (files[i].getName().equals(name)) {
                    found = true;
                    return found;
                }
            }
        }
        return found;
    }

    // 文件操作

    /**
     * 在SD卡上创建文件
     *
     * @param fileName 文件名
     * @return 创建成功的文件
     * @throws IOException 文件创建失败
     */
    public File creatSDFile(String fileName) throws IOException {
        // The boolean from createNewFile is ignored, so an existing file is returned unchanged;
        // parent directories are not created, and a missing parent makes this throw IOException.
        File file = new File(SDPath + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 删除SD卡上的文件
     *
     * @param fileName 文件名
     * @return 成功删除
     */
    public boolean deleteSDFile(String fileName) {
        File file = new File(SDPath + fileName);
        return deleteFile(file);
    }

    /**
     * 在SD卡上创建目录
     *
     * @param dirName 目录名
     * @return 创建成功的目录
     */
    public File creatSDDirectory(String dirName) {
        File file = new File(SDPath + dirName);
        // The File is returned whether or not mkdirs succeeded, so its existence has to be checked
        // separately.
        file.mkdirs();
        return file;
    }

    /**
     * 删除SD卡上的目录
     *
     * @param dirName 目录名
     * @return 成功删除
     */
    public boolean deleteSDDirectory(String dirName) {
        File directory = new File(SDPath + dirName);
        return deleteDirectory(directory);
    }

    /**
     * 重命名SD卡上的目录
     */
    public boolean renameSDFile(String oldName, String newName) {
        File oldFile = new File(SDPath + oldName);
        File newFile = new File(SDPath + newName);
        // Delegates to File.renameTo, whose false return covers a missing source as well as a
        // failed rename.
        return oldFile.renameTo(newFile);
    }

    /**
     * 复制SD卡上的文件
     *
     * @param srcFileName  源文件名
     * @param destFileName 目的文件名
     * @return 成功复制
     */
    public boolean copySDFileTo(String srcFileName, String destFileName) {
        File srcFile = new File(SDPath + srcFileName);
        File destFile = new File(SDPath + destFileName);
        return copyFileTo(srcFile, destFile);
    }

    /**
     * 复制SD卡上的目录
     *
     * @param srcDirName  源目录名
     * @param destDirName 目的目录名
     * @return 成功复制
     */
    public boolean copySDFilesTo(String srcDirName, String destDirName) {
        File srcDir = new File(SDPath + srcDirName);
        File destDir = new File(SDPath + destDirName);
        return copyFilesTo(srcDir, destDir);
    }

    /**
     * 移动SD卡上的文件
     *
     * @param srcFileName  源文件名
     * @param destFileName 目的文件名
     * @return 成功移动
     */
    public boolean moveSDFileTo(String srcFileName, String destFileName) {
        File srcFile = new File(SDPath + srcFileName);
        File destFile = new File(SDPath + destFileName);
        // The move copies and then deletes rather than renaming, so it costs a full copy of the
        // source.
        return moveFileTo(srcFile, destFile);
    }

    /**
     * 移动SD卡上的目录
     *
     * @param srcDirName  源目录名
     * @param destDirName 目的目录名
     * @return 成功移动
     */
    public boolean moveSDFilesTo(String srcDirName, String destDirName) {
        File srcDir = new File(SDPath + srcDirName);
        File destDir = new File(SDPath + destDirName);
        return moveFilesTo(srcDir, destDir);
    }

    /**
     * 写SD卡上的文件
     *
     * @param fileName 文件名
     * @return OutputStream
     * @throws FileNotFoundException
     */
    public OutputStream writeSDFile(String fileName) throws FileNotFoundException {
        File file = new File(SDPath + fileName);
        // FileOutputStream truncates an existing file or creates a missing one; the caller owns
        // the returned stream and must close it.
        FileOutputStream fos = new FileOutputStream(file);
        return fos;
    }

    /**
     * 追加SD卡上的文件
     *
     * @param fileName 文件名
     * @return OutputStream
     * @throws FileNotFoundException
     */
    public OutputStream appendSDFile(String fileName) throws FileNotFoundException {
        File file = new File(SDPath + fileName);
        // The true flag opens the file in append mode, so writes go after the existing content.
        FileOutputStream fos = new FileOutputStream(file, true);
        return fos;
    }

    /**
     * 读SD卡上的文件
     *
     * @param fileName 文件名
     * @return InputStream
     * @throws IOException
     */
    public InputStream readSDFile(String fileName) throws IOException {
        File file = new File(SDPath + fileName);
        FileInputStream fis = new FileInputStream(file);
        return fis;
    }

    /**
     * 在Data目录创建文件
     *
     * @param fileName 文件名
     * @return 创建成功的文件
     * @throws IOException 文件创建失败
     */
    public File creatDataFile(String fileName) throws IOException {
        File file = new File(DataPath + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 删除Data目录文件
     *
     * @param fileName 文件名
     * @return 成功删除
     */
    public boolean deleteDataFile(String fileName) {
        File file = new File(DataPath + fileName);
        return deleteFile(file);
    }

    /**
     * 在Data目录创建目录
     *
     * @param dirName 目录名
     * @return 创建成功的目录
     */
    public File creatDataDirectory(String dirName) {
        File file = new File(DataPath + dirName);
        file.mkdirs();
        return file;
    }

    /**
     * 删除Data目录上的目录
     *
     * @param dirName 目录名
     * @return 成功删除
     */
    public boolean deleteDataDirectory(String dirName) {
        File directory = new File(DataPath + dirName);
        return deleteDirectory(directory);
    }

    /**
     * 重命名Data卡上的目录
     */
    public boolean renameDataFile(String oldName, String newName) {
        File oldFile = new File(DataPath + oldName);
        File newFile = new File(DataPath + newName);
        return oldFile.renameTo(newFile);
    }

    /**
     * 复制Data目录上的文件
     *
     * @param srcFileName  源文件名
     * @param destFileName 目的文件名
     * @return 成功复制
     */
    public boolean copyDataFileTo(String srcFileName, String destFileName) {
        File srcFile = new File(DataPath + srcFileName);
        File destFile = new File(DataPath + destFileName);
        return copyFileTo(srcFile, destFile);
    }

    /**
     * 复制Data目录上的目录
     *
     * @param srcDirName  源目录名
     * @param destDirName 目的目录名
     * @return 成功复制
     */
    public boolean copyDataFilesTo(String srcDirName, String destDirName) {
        File srcDir = new File(DataPath + srcDirName);
        File destDir = new File(DataPath + destDirName);
        return copyFilesTo(srcDir, destDir);
    }

    /**
     * 移动Data目录上的文件
     *
     * @param srcFileName  源文件名
     * @param destFileName 目的文件名
     * @return 成功移动
     */
    public boolean moveDataFileTo(String srcFileName, String destFileName) {
        File srcFile = new File(DataPath + srcFileName);
        File destFile = new File(DataPath + destFileName);
        return moveFileTo(srcFile, destFile);
    }

    /**
     * 移动Data目录上的目录
     *
     * @param srcDirName  源目录名
     * @param destDirName 目的目录名
     * @return 成功移动
     */
    public boolean moveDataFilesTo(String srcDirName, String destDirName) {
        File srcDir = new File(DataPath + srcDirName);
        File destDir = new File(DataPath + destDirName);
        return moveFilesTo(srcDir, destDir);
    }

    /**
     * 写Data卡上的文件
     *
     * @param fileName 文件名
     * @return OutputStream
     * @throws FileNotFoundException
     */
    public OutputStream writeDataFile(String fileName) throws FileNotFoundException {
        // Unlike the SD version, this uses openFileOutput, which takes a bare name inside the
        // app's files directory and rejects names containing a path separator; MODE_PRIVATE
        // replaces existing content.
        OutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        return os;
    }

    /**
     * 追加Data目录上的文件
     *
     * @param fileName 文件名
     * @return OutputStream
     * @throws FileNotFoundException
     */
    public OutputStream appendDataFile(String fileName) throws FileNotFoundException {
        // MODE_APPEND keeps the existing bytes and writes after them.
        OutputStream os = context.openFileOutput(fileName, Context.MODE_APPEND);
        return os;
    }

    /**
     * 读Data目录上的文件
     *
     * @param fileName 文件名
     * @return InputStream
     * @throws IOException
     */
    public InputStream readDataFile(String fileName) throws IOException {
        // Opens the file by bare name in the app's files directory; a missing file throws
        // FileNotFoundException.
        InputStream is = context.openFileInput(fileName);
        return is;
    }

    /**
     * 删除文件
     *
     * @return 成功删除
     */
    public boolean deleteFile(File file) {
        // A directory is refused rather than deleted, so it yields false and is left untouched;
        // deleteDirectory handles directories.
        if (file.isDirectory()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * 删除目录
     *
     * @return 成功删除
     */
    public boolean deleteDirectory(File directory) {
        // A null, missing or plain-file argument returns false before anything is deleted.
        if ((null == directory) || !directory.exists() || directory.isFile()) {
            return false;
        }

        // listFiles returns null when the directory cannot be read, and that aborts with false.
        File[] files = directory.listFiles();
        if (files == null) {
            return false;
        }
        // Depth-first, with children deleted first because File.delete fails on a non-empty
        // directory; the first failure stops the walk and returns false, and anything already
        // deleted stays deleted.
        for (File file : files) {
            if (file.isDirectory()) {
                if (!deleteDirectory(file)) {
                    return false;
                }
            } else {
                if (!file.delete()) {
                    return false;
                }
            }
        }

        // This is reached only after every child is deleted, so the directory is empty here.
        return directory.delete();
    }

    /**
     * 移动文件
     *
     * @param srcFile  源文件
     * @param destFile 目的文件
     * @return 移动成功
     */
    public boolean moveFileTo(File srcFile, File destFile) {
        // A failed copy leaves the source untouched; if the copy succeeds but the delete fails,
        // both files remain and the result is false.
        boolean iscopy = copyFileTo(srcFile, destFile);
        if (!iscopy) {
            return false;
        } else if (!deleteFile(srcFile)) {
            return false;
        }

        return true;
    }

    /**
     * 移动目录
     *
     * @param srcDir  源目录
     * @param destDir 目的目录
     * @return 移动成功
     */
    public boolean moveFilesTo(File srcDir, File destDir) {
        // Same copy-then-delete shape for directories; a deleteDirectory that stops partway can
        // leave the source half removed while the result is false.
        boolean iscopy = copyFilesTo(srcDir, destDir);
        if (!iscopy) {
            return false;
        } else if (!deleteDirectory(srcDir)) {
            return false;
        }
        return true;
    }

    /**
     * 复制文件
     *
     * @param srcFile  源文件
     * @param destFile 目的文件
     * @return 成功复制
     */
    public boolean copyFileTo(File srcFile, File destFile) {
        // 判断是否是目录
        if (srcFile.isDirectory() || destFile.isDirectory()) {
            // If either side is a directory the copy is rejected, so destFile must name the target
            // file itself, not its folder.
            return false;
        }
        //判断源文件是否存在
        if (!srcFile.exists()) {
            // A missing source fails before the destination is touched.
            return false;
        } else if (!destFile.exists()) {//判断目标文件是否存在
            // Creating the destination first means a missing parent directory shows up here as an
            // IOException and a false result; an existing destination is overwritten by the stream
            // opened below.
            try {
                destFile.createNewFile();//如果不存在则创建一个新文件
            } catch (IOException e) {
                return false;
            }
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        // 创建输入输出流对象
        try {
            // If the second open fails, fos is still null, so closing fis is enough.
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
        } catch (FileNotFoundException e) {
            close(fis);
            return false;
        }
        // 创建缓冲字节流
        BufferedInputStream bufis = new BufferedInputStream(fis);
        BufferedOutputStream bufos = new BufferedOutputStream(fos);
        // 复制文件内容
        int len = 0;
        while (true) {
            try {
                // Copies one byte per read call, and the buffers absorb the cost: a 1048576-byte
                // file takes 1048576 read calls but only about 128 underlying reads of 8192 bytes.
                len = bufis.read();
                if (len == -1) {// 读到文件末尾则跳出循环
                    break;
                } else {
                    bufos.write(len);
                }
            } catch (IOException e) {
                // Closing the buffered wrappers also closes the file streams beneath them.
                close(bufis, bufos);
                return false;
            }
        }
        try {
            fos.flush();
        } catch (IOException e) {
            close(bufis, bufos);
            return false;
        }
        // 关闭输入输出流对象
        try {
            // bufos is closed before fos because closing it flushes its remaining buffer into fos;
            // closing the wrappers also closes fis and fos, so the next two calls repeat a close.
            bufis.close();
            bufos.close();
            fis.close();
            fos.close();
        } catch (IOException e) {
            return false;
        }
        return true;

    }

    /**
     * 复制目录
     *
     * @param srcDir 源目录
     * @param destDir 目的目录
     * @return 成功复制
     */
    public boolean copyFilesTo(File srcDir, File destDir) {
        // 判断是否是文件
        if (srcDir.isFile() || destDir.isFile()) {
            // The copy is refused when either side is an existing plain file; a missing
            // destination passes this check and is created below.
            return false;
        }
        // 判断源目录是否存在
        if (!srcDir.exists()) {
            return false;
        } else if (!destDir.exists()) {// 判断目标目录是否存在
            // The mkdirs result is not checked; if creation failed, the first file copy into the
            // directory fails instead, because its createNewFile throws.
            destDir.mkdirs();// 否则创建新目录
        }
        // 取出源目录下所有文件和目录，进行判断之后复制
        File srcFiles[] = srcDir.listFiles();
        // A null listing means the source directory could not be read.
        if (srcFiles == null) {
            return false;
        }
        // Each child is mirrored by name under destDir, files through copyFileTo and directories
        // by recursion, and entries that are neither are skipped. The first failure returns false
        // and leaves earlier copies in place. For example, copying a/x.txt and a/b/y.txt to c
        // writes c/x.txt and then c/b/y.txt.
        for (int i = 0; i < srcFiles.length; i++) {
            // 对文件的操作
            if (srcFiles[i].isFile()) {
                File destFile = new File(
                        destDir.getPath() + File.separator + srcFiles[i].getName());
                boolean isFile = copyFileTo(srcFiles[i], destFile);
                if (!isFile) {
                    return false;
                }
            } else if (srcFiles[i].isDirectory()) {// 对目录的操作
                File theDestDir = new File(
                        destDir.getPath() + File.separator + srcFiles[i].getName());
                boolean isFiles = copyFilesTo(srcFiles[i], theDestDir);
                if (!isFiles) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 出错时关闭已打开的流（没打开的是 null）
     */
    private static void close(Closeable... streams) {
        // Close errors are swallowed, so every stream still gets a close attempt after an earlier
        // one fails.
        for (Closeable stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    // --------------------------gets---------------------------------
    public String getSDPath() {
        return SDPath;
    }

    public String getDataPath() {
        return DataPath;
    }
}

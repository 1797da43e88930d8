/*
 * Declares the group types that samples are filed under, with SuiteSample only.
 */
package com.tt.lookpic.tools.editimage;

/**
 * 示例分组
 */
public class SampleGroup {

    public enum GroupType {
        //组件套件示例
        SuiteSample
    }
}

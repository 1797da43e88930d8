package com.tt.lookpic.bean;

/**
 * GridImageAdapter 列表的数据类型（图片或视频一项）
 */
public class ImgVideoData {
}

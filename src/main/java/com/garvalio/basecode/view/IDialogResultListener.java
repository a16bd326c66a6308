package com.garvalio.basecode.view;

/**
 * 接口回调处理：处理对话框后续需要执行的操作
 */

public interface IDialogResultListener {
    /**
     * 确定按钮事件
     */
    void Sure();

    /**
     * 取消按钮事件
     */
    void Cancle();

}

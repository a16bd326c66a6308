package com.garvalio.basecode.backpressed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 懒加载 fragment：按对用户可见性回调。
 * Visibility follows both hosting styles: hide/show in one container (onHiddenChanged) and a
 * ViewPager (setUserVisibleHint, or only the current page resumed). The view exists before any
 * callback runs.
 */
public abstract class BackHandledFragment extends Fragment {

    private boolean isFirstVisible = true;
    private boolean isVisibleToUser = false;

    /**
     * 第一次对用户可见（视图已创建），只回调一次
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 每次对用户可见，第一次时在 onFragmentFirstVisible 之后
     */
    public void onFragmentResume() {
    }

    /**
     * 对用户不可见
     */
    public void onFragmentPause() {
    }

    /**
     * 返回键：true 表示 fragment 已处理
     */
    public abstract boolean onBackPressed();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the change is picked up there.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后重新初始化
        isFirstVisible = true;
        isVisibleToUser = false;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isVisibleToUser || (visible && getView() == null)) {
            return;
        }
        isVisibleToUser = visible;
        FragmentActivity activity = getActivity();
        if (visible) {
            if (activity instanceof BackHandledActivity) {
                ((BackHandledActivity) activity).setSelectedFragment(this);
            }
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }
}

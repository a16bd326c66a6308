package com.garvalio.zhaobiao.fragment;

/**
 * The user's franchise (招商加盟资源库) footprints, history type "3": FootPrints1Fragment's list, whose rows open
 * /ui/JionDetail.
 */
public class FootPrints3Fragment extends FootPrints1Fragment {

    @Override
    protected String historyType() {
        return "3";
    }

    @Override
    protected String detailPath() {
        return "/ui/JionDetail";
    }
}

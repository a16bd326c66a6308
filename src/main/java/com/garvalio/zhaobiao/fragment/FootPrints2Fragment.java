package com.garvalio.zhaobiao.fragment;

/**
 * The user's studio (工作室资源合作) footprints, history type "2": FootPrints1Fragment's list, whose rows open
 * /ui/ResourcesDetail.
 */
public class FootPrints2Fragment extends FootPrints1Fragment {

    @Override
    protected String historyType() {
        return "2";
    }

    @Override
    protected String detailPath() {
        return "/ui/ResourcesDetail";
    }
}

package com.brivirex.shoppingguide.ui.fragment.base;

/**
 * 页面内嵌子页面的基础 Fragment
 */
public abstract class BaseChildFragment extends BaseFragment {
}

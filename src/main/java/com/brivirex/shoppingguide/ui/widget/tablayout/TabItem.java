/*
 * Serializable pair of a tab's title and optional name. listOf builds title-only items, whose null
 * name makes CustomTabLayout show a single line.
 */
package com.brivirex.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个 Tab：标题，及其下方的名称（可为空）
 */
public class TabItem implements Serializable {

    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 每个标题一个 Tab
     */
    public static List<TabItem> listOf(List<String> titles) {
        // Keeps the input order; an empty list gives an empty list.
        List<TabItem> items = new ArrayList<>();
        for (String title : titles) {
            TabItem item = new TabItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }
}

/*
 * Holds one level-1 category's id, name and rows. CategoryLevel2Fragment.newInstance reads only
 * the rows, so they must be set before the page is built.
 */
package com.galbemex.shoppingguide.page.index.category1.bean;

import com.galbemex.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * The page of one level-1 category: its rows.
 */
public class CategoryLevel2Base {

    private int c_id;
    private String c_name;
    /**
     * Rows in display order; each row's item type picks its layout and span.
     */
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}

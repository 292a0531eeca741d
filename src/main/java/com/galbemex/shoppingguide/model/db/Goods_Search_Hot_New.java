package com.galbemex.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A search word: its name, the text shown for it, whether it is the assigned hot word (assign 1),
 * its type and act (1 for a word the user typed).
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;
    private int assign;
    private int type;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAct(int act) {
        this.act = act;
    }
}

/*
 * Wraps one page of MyPublish entries in a list that is null until set.
 */
package com.garsaria.prl_app.modes.mine;

import java.util.List;

/**
 * A page of my publications.
 */
public class MyPublishList {

    private List<MyPublish> list;

    public List<MyPublish> getList() {
        return list;
    }

    public void setList(List<MyPublish> list) {
        this.list = list;
    }
}

/*
 * Holds a count and a list of ScoreRecordBean entries. The two are filled apart, so they can
 * differ.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ScoreRecordData {
    private int count;
    private List<ScoreRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreRecordBean> getList() {
        return list;
    }
}

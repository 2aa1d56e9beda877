/*
 * A two-level wrapper: newBook holds a NewBookBean whose list carries the GameBean entries. Either
 * level is null if it was never set.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjNewGameBook {
    private NewBookBean newBook;

    public NewBookBean getNewBook() {
        return newBook;
    }

    public static class NewBookBean {
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }
}

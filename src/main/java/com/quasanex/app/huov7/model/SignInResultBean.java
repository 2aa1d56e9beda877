/*
 * Keeps today's state and points as top-level ints, and repeats is_sign for each SignDay, where
 * each day is named by a string.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** user/sign/list and user/sign/add: the sign-in explanation, the days signed in a row, today's state and the week's days. */
public class SignInResultBean {
    private String signdesc;
    private int count;
    /**
     * is_sign is an int flag both here and in SignDay, and an unfilled reply reads 0 for both.
     */
    private int is_sign;
    /**
     * integral is a single int, and nothing here adds it up across the list's days.
     */
    private int integral;
    private List<SignDay> list;

    public String getSigndesc() {
        return signdesc;
    }

    public int getCount() {
        return count;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getIntegral() {
        return integral;
    }

    public List<SignDay> getList() {
        return list;
    }

    public static class SignDay {
        private String day;
        private int is_sign;

        public String getDay() {
            return day;
        }

        public int getIs_sign() {
            return is_sign;
        }
    }
}

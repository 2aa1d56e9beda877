/*
 * Orders country entries by the first letter of their pinyin, ignoring case, with blank pinyin
 * sorting ahead of everything else.
 */
package com.quasanex.app.huov7.customerservice.bean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CountryCodeBean> {

    @Override
    public int compare(CountryCodeBean o1, CountryCodeBean o2) {
        String pinyin1="";
        String pinyin2="";

        String one=o1.getPinyin();
        String two=o2.getPinyin();
        // Two blank values are equal; a blank one sorts before a non-blank one (-1 or 1).
        if (isBlank(one)&&isBlank(two)){
            return 0;
        }
        if (isBlank(one)){
            return -1;
        }
        if (isBlank(two)){
            return 1;
        }

        try {
            pinyin1 = o1.getPinyin().toUpperCase().substring(0, 1);
            pinyin2 = o2.getPinyin().toUpperCase().substring(0, 1);
        }catch (Exception e){
            System.out.println("某个str为\" \"空");
        }
        // Only first letters count: "beijing" against "Aomen" compares B with A and gives a
        // positive result, while "Beijing" and "Bahamas" compare as equal.
        return pinyin1.compareTo(pinyin2);
    }

    private boolean isBlank(String str){
        return ("".equals(str.trim()));
    }
}

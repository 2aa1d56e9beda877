// Small replacement for com.liang530's ConvenientBanner (not served): gives a new Holder for each page.
package com.liang530.views.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}

// Small replacement for com.liang530's refresh.mvc (not served): asks the page owner for one page.
package com.liang530.views.refresh.mvc;

public interface AdvRefreshListener {

    /** Load page {@code page} (1 on refresh) and hand the result back to the refresh layout. */
    void getPageData(int page);
}

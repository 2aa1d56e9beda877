/*
 * A single callback through which the paging helper asks its owner for a page by number.
 */
package com.quasanex.hlrefresh;

/**
 * The owner of a paged list: asked for one page (1 on refresh, then the next one each time the
 * list is scrolled to its end). It hands the result back through
 * {@link BaseRefreshLayout#handleLoadResult}.
 */
public interface AdvRefreshListener {

    void requestPageData(int page);
}

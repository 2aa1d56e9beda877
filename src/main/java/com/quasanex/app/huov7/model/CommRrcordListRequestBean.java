package com.quasanex.app.huov7.model;

/**
 * The same paged request as CommPageRequstBean, under the name the record lists use.
 */
public class CommRrcordListRequestBean extends CommPageRequstBean {
}

/*
 * Carries a page number and its list of AdEntity items in public fields, both unset until a sender
 * fills them.
 */
package com.quasanex.app.huov7.share.model;

import com.brioal.adtextviewlib.entity.AdEntity;

import java.util.List;

/**
 * One page of text ads for the rebate screen's scrolling line.
 */
public class TextAdEvent {
    public int page;
    public List<AdEntity> adEntityList;
}

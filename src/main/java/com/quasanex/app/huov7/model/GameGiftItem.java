package com.quasanex.app.huov7.model;

/**
 * A game row that comes from a gift list.
 */
public class GameGiftItem extends GameBean {
}

/*
 * Holds one download task as a plain bean: the game's display data and download source, progress
 * in bytes, a status code from the STATUS constants, and two transient run-time counters. Public
 * setters cover data filled in when a task is created. Progress, status, path and package name
 * have package-private setters, so only code in the down package changes them. TasksManager saves
 * the non-transient fields with Gson.
 */
package com.quasanex.app.huov7.down;

/**
 * One game's download task, keyed by its game id: what is fetched, how far it got and its state.
 * TasksManager keeps it and saves it with Gson; the speed is only known while it runs.
 */
public class TasksManagerModel {
    /**
     * A new model starts at status 0, which matches none of these codes. TasksManager.init turns
     * pending and downloading back into paused after a restart.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_ERROR = 5;

    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameType;
    private String gameSize;
    private String discount;
    private String url;
    private String downCount;
    private String packageName;
    private String path;
    /** 0: may download over the mobile network, 1: Wi-Fi only. */
    private int onlyWifi;
    /**
     * Bytes received so far; together with total it gives the percentage in
     * TasksManager.getProgress, for example 50 of 200 bytes gives 25.
     */
    private long soFar;
    /**
     * Full size in bytes. It stays 0 or less until known, and getProgress reports that as 0.
     */
    private long total;
    /**
     * Volatile because the download thread writes it while other threads read it for labels and
     * checks.
     */
    private volatile int status;
    /** KB/s, while downloading. */
    private transient int speed;
    /** Counts the starts, so a worker left from before a pause and resume stops. */
    transient volatile int run;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    /**
     * Read by TasksManager.getDownStatusText to check whether a finished game is installed.
     */
    public String getPackageName() {
        return packageName;
    }

    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    public int getOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(int onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public long getSoFar() {
        return soFar;
    }

    void setSoFar(long soFar) {
        this.soFar = soFar;
    }

    public long getTotal() {
        return total;
    }

    void setTotal(long total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public int getSpeed() {
        return speed;
    }

    void setSpeed(int speed) {
        this.speed = speed;
    }
}

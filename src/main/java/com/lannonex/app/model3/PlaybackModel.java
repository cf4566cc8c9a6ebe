/*
 * Holds observable playback settings: live and muted flags, start and end times, auto-play,
 * looping and a quality string. Each setter stores its value, raises one change id and returns
 * this for chaining.
 */
package com.lannonex.app.model3;

public class PlaybackModel extends BaseModel {
    /**
     * live and muted start false explicitly; autoPlay and looping default to false in the same
     * way, and the times default to 0.
     */
    private boolean live = false;
    private boolean muted = false;
    private long endTime;
    private long startTime;
    private boolean autoPlay;
    private boolean looping;
    private String quality;


    public boolean getLive() {
        return live;
    }
    public long getEndTime() {
        return endTime;
    }
    public long getStartTime() {
        return startTime;
    }
    public boolean getLooping() {
        return looping;
    }
    public boolean getMuted() {
        return muted;
    }
    public String getQuality() {
        return quality;
    }
    public boolean getAutoPlay() {
        return autoPlay;
    }

    public PlaybackModel setLive(boolean live) {
        this.live = live;
        notifyPropertyChanged(17);
        return this;
    }

    public PlaybackModel setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        notifyPropertyChanged(94);
        return this;
    }
    /**
     * End and start are set independently, and nothing checks that end is not before start. Each
     * setter triggers its own refresh, so between two calls a bound view can see a new end with
     * the old start.
     */
    public PlaybackModel setEndTime(long endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(97);
        return this;
    }
    public PlaybackModel setStartTime(long startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(99);
        return this;
    }
    public PlaybackModel setLooping(boolean looping) {
        this.looping = looping;
        notifyPropertyChanged(111);
        return this;
    }
    public PlaybackModel setMuted(boolean muted) {
        this.muted = muted;
        notifyPropertyChanged(112);
        return this;
    }
    public PlaybackModel setQuality(String quality) {
        this.quality = quality;
        notifyPropertyChanged(144);
        return this;
    }
}

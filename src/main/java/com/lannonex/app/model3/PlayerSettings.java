package com.lannonex.app.model3;

import app.model2.Order;
import app.model2.OrderSummary;

/**
 * Player options for binding. Every setter stores the value, notifies one fixed id and returns
 * this, so calls can be chained. No setter checks ranges.
 */
public class PlayerSettings extends BaseModel
{
    /**
     * Starts true, so getEnabled reports enabled before setEnabled is ever called.
     */
    private boolean enabled = true;
    /**
     * startPosition, bufferSize, maxBitrate and seekStep default to 0 and take any int, negatives
     * included; nothing here clamps them.
     */
    private int startPosition;
    private boolean autoplay;
    private boolean repeat;
    private int bufferSize;
    private int maxBitrate;
    private boolean muted = false;
    private String quality;
    private boolean cast;
    private boolean subtitles;
    private boolean looping;
    private boolean shuffle;
    private boolean live;
    private int seekStep;
    /**
     * Track and control objects are null until set; the setters accept null and callers of the
     * getters must handle it.
     */
    private Order primaryTrack;
    private Order secondaryTrack;
    private OrderSummary controls;

    public boolean getEnabled()
    {
        return this.enabled;
    }

    public PlayerSettings setStartPosition(int position)
    {
        this.startPosition = position;
        notifyPropertyChanged(5);
        return this;
    }

    /**
     * The parameter name differs from the field; the value is stored as cast and read back by
     * getCast.
     */
    public PlayerSettings setCast(boolean isChromeCast)
    {
        this.cast = isChromeCast;
        notifyPropertyChanged(12);
        return this;
    }

    public PlayerSettings setMuted(boolean muted)
    {
        this.muted = muted;
        notifyPropertyChanged(25);
        return this;
    }

    public PlayerSettings setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
        notifyPropertyChanged(26);
        return this;
    }

    public PlayerSettings setAutoplay(boolean autoplay)
    {
        this.autoplay = autoplay;
        notifyPropertyChanged(27);
        return this;
    }

    public PlayerSettings setQuality(String quality)
    {
        this.quality = quality;
        notifyPropertyChanged(45);
        return this;
    }

    /**
     * setEnabled is the only way to clear the true default; it notifies id 46.
     */
    public PlayerSettings setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        notifyPropertyChanged(46);
        return this;
    }

    public PlayerSettings setRepeat(boolean repeat)
    {
        this.repeat = repeat;
        notifyPropertyChanged(61);
        return this;
    }

    public PlayerSettings setLive(boolean live)
    {
        this.live = live;
        notifyPropertyChanged(62);
        return this;
    }

    public PlayerSettings setMaxBitrate(int maxBitrate)
    {
        this.maxBitrate = maxBitrate;
        notifyPropertyChanged(75);
        return this;
    }

    public PlayerSettings setSubtitles(boolean subtitles)
    {
        this.subtitles = subtitles;
        notifyPropertyChanged(76);
        return this;
    }

    public PlayerSettings setPrimaryTrack(Order primaryTrack)
    {
        this.primaryTrack = primaryTrack;
        notifyPropertyChanged(105);
        return this;
    }

    public PlayerSettings setControls(OrderSummary controls)
    {
        this.controls = controls;
        notifyPropertyChanged(117);
        return this;
    }

    public PlayerSettings setSeekStep(int step)
    {
        this.seekStep = step;
        notifyPropertyChanged(119);
        return this;
    }

    public PlayerSettings setLooping(boolean looping)
    {
        this.looping = looping;
        notifyPropertyChanged(148);
        return this;
    }

    public PlayerSettings setSecondaryTrack(Order secondaryTrack)
    {
        this.secondaryTrack = secondaryTrack;
        notifyPropertyChanged(153);
        return this;
    }

    public PlayerSettings setShuffle(boolean shuffle)
    {
        this.shuffle = shuffle;
        notifyPropertyChanged(179);
        return this;
    }

    public int getStartPosition()
    {
        return this.startPosition;
    }

    public boolean getCast()
    {
        return this.cast;
    }

    public boolean getMuted() {
        return muted;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public boolean getAutoplay()
    {
        return autoplay;
    }

    public String getQuality()
    {
        return quality;
    }

    public boolean getRepeat() {
        return repeat;
    }

    public boolean getLive() {
        return live;
    }

    public int getMaxBitrate()
    {
        return maxBitrate;
    }

    public boolean getSubtitles() {
        return subtitles;
    }

    public Order getPrimaryTrack()
    {
        return primaryTrack;
    }

    public OrderSummary getControls()
    {
        return controls;
    }

    public int getSeekStep() {
        return seekStep;
    }

    public boolean getLooping() {
        return looping;
    }

    public Order getSecondaryTrack()
    {
        return secondaryTrack;
    }

    public boolean getShuffle() {
        return shuffle;
    }
}

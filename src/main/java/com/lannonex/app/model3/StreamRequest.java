/*
 * Holds a UserProfile2 stream reference with playback flags and video dimensions for binding. Each
 * setter stores its value, notifies one id and returns this for chaining. paused and muted have
 * getters but no setters.
 */
package com.lannonex.app.model3;

import app.model2.UserProfile2;

public class StreamRequest extends BaseModel
{
    /**
     * Null until setStream runs, and getStream returns that null.
     */
    private UserProfile2 stream;
    private boolean encrypted;
    private boolean recording;
    /**
     * paused and muted are private and nothing in this class assigns them, so getPaused and
     * getMuted return false.
     */
    private boolean paused;
    private boolean muted;
    /**
     * width, height and bitrate default to 0 and accept any int; no setter rejects zero or
     * negative values.
     */
    private int width;
    private int height;
    private int bitrate;

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getBitrate()
    {
        return bitrate;
    }

    public UserProfile2 getStream()
    {
        return stream;
    }

    public boolean getRecording()
    {
        return recording;
    }

    public boolean getEncrypted()
    {
        return encrypted;
    }

    public boolean getPaused()
    {
        return paused;
    }

    public boolean getMuted()
    {
        return muted;
    }

    public StreamRequest setRecording(boolean recording)
    {
        this.recording = recording;
        notifyPropertyChanged(43);
        return this;
    }

    public StreamRequest setEncrypted(boolean encrypted)
    {
        this.encrypted = encrypted;
        notifyPropertyChanged(55);
        return this;
    }

    public StreamRequest setWidth(int width)
    {
        this.width = width;
        notifyPropertyChanged(149);
        return this;
    }

    public StreamRequest setHeight(int height)
    {
        this.height = height;
        notifyPropertyChanged(150);
        return this;
    }

    public StreamRequest setBitrate(int bitrate)
    {
        this.bitrate = bitrate;
        notifyPropertyChanged(151);
        return this;
    }

    public StreamRequest setStream(UserProfile2 stream)
    {
        this.stream = stream;
        notifyPropertyChanged(156);
        return this;
    }
}

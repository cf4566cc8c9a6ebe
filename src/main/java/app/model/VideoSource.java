/*
 * Lists where a video is served from: file system, CDN, Vimeo or YouTube.
 */
package app.model;

public enum VideoSource {
    FILE_SYSTEM, CDN, VIMEO, YOUTUBE
}

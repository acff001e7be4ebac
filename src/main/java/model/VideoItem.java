/*
 * A plain holder; its public fields and no-argument constructor let Firestore fill it by field
 * name.
 */
package model;

/**
 * One video of the feed, as Firestore maps a video document onto it.
 */
public class VideoItem {
    public String videoTitle;
    public String videoCredit;
    public String videoUrl;

    public VideoItem() {
    }
}

/*
 * Gives each new playlist a random UUID string as the key its noises store, kept apart from
 * Sugar's own id.
 */
package model;

import com.orm.SugarRecord;

import java.util.UUID;

/**
 * A pre-composed playlist, saved with Sugar. Its noises carry its uniqueId.
 */
public class Playlist extends SugarRecord {
    public String name;
    public String bgUrl;
    public String uniqueId;

    // Sugar builds records it reads through this constructor.
    public Playlist() {
    }

    public Playlist(String name, String bgUrl) {
        this.name = name;
        this.bgUrl = bgUrl;
        // Only this constructor draws a UUID; the no-argument one leaves uniqueId null.
        this.uniqueId = UUID.randomUUID().toString();
    }
}

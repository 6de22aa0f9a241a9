package com.visualon.AppPlayerCommonFeatures;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the VisualOn OSMP+ player SDK (which can't be had here): what the
 * stand-in renderer learns when it opens an HLS source. A master playlist gives the audio and
 * subtitle renditions (#EXT-X-MEDIA TYPE=AUDIO|SUBTITLES, NAME, LANGUAGE, DEFAULT) and the
 * first variant's RESOLUTION; the media playlist gives the length (sum of #EXTINF) and whether
 * the source is on demand (#EXT-X-ENDLIST) or live (a seekable window of that length).
 */
class StreamInfo
{
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    /** One audio or subtitle track: language code and name, either may be empty. */
    static class Track
    {
        final String language;

        final String name;

        final boolean isDefault;

        Track(String language, String name, boolean isDefault)
        {
            this.language = language;
            this.name = name;
            this.isDefault = isDefault;
        }
    }

    /** Length in ms: the whole content on demand, the seekable window when live. */
    long durationMs = 0;

    boolean live = false;

    int width = 0;

    int height = 0;

    final List<Track> audio = new ArrayList<Track>();

    final List<Track> subtitles = new ArrayList<Track>();

    /** Reads the source's playlists; fails if the source is not an HLS playlist. */
    static StreamInfo open(String url) throws IOException
    {
        StreamInfo info = new StreamInfo();
        URL base = new URL(url);
        List<String> lines = read(base);
        String variant = null;
        for (String line : lines)
        {
            if (line.startsWith("#EXT-X-MEDIA:"))
            {
                String type = attribute(line, "TYPE");
                Track track = new Track(attribute(line, "LANGUAGE"), attribute(line, "NAME"),
                    "YES".equals(attribute(line, "DEFAULT")));
                if ("AUDIO".equals(type))
                {
                    info.audio.add(track);
                }
                else if ("SUBTITLES".equals(type))
                {
                    info.subtitles.add(track);
                }
            }
            else if (line.startsWith("#EXT-X-STREAM-INF:") && variant == null)
            {
                String[] size = attribute(line, "RESOLUTION").split("x");
                if (size.length == 2)
                {
                    info.width = Integer.parseInt(size[0].trim());
                    info.height = Integer.parseInt(size[1].trim());
                }
                variant = "";
            }
            else if ("".equals(variant) && !line.startsWith("#"))
            {
                variant = line;
            }
        }
        if (variant != null)
        {
            base = new URL(base, variant);
            lines = read(base);
        }
        double seconds = 0;
        info.live = true;
        for (String line : lines)
        {
            if (line.startsWith("#EXTINF:"))
            {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                seconds += Double.parseDouble((comma < 0 ? value : value.substring(0, comma)).trim());
            }
            else if (line.startsWith("#EXT-X-ENDLIST"))
            {
                info.live = false;
            }
        }
        info.durationMs = Math.round(seconds * 1000);
        return info;
    }

    /** The playlist's non-empty lines; fails unless it starts with #EXTM3U. */
    private static List<String> read(URL url) throws IOException
    {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (line.length() > 0)
                {
                    lines.add(line);
                }
            }
        }
        finally
        {
            reader.close();
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U"))
        {
            throw new IOException(url + " is not an HLS playlist");
        }
        return lines;
    }

    private static String attribute(String line, String name)
    {
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find())
        {
            if (m.group(1).equals(name))
            {
                String value = m.group(2);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return "";
    }
}

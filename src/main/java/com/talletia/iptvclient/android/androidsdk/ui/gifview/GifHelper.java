/*
 * read() pulls the whole stream into mData, and decode() walks the GIF blocks with miPos as a
 * cursor. Extensions set the graphic-control fields; each image descriptor is LZW-decoded and
 * painted onto one shared ARGB canvas, and a copy of that canvas becomes the frame bitmap. The
 * decoding fields are used only inside one read() call, and mData is dropped when it ends. The
 * finished frame and delay lists are swapped in under the object lock with the index reset to 0.
 * The synchronized frame methods therefore see either the old image or the new one whole.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.graphics.Bitmap;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * GIF decoder: read() decodes every frame of a GIF (87a/89a, LZW, interlacing, transparency and
 * the frame disposal methods) into full-size bitmaps and reports the result to the listener.
 * getImage() is the first frame; nextBitmap() and nextDelay() step through the frames in a loop.
 * The frame methods may be called from another thread than read().
 */
public class GifHelper
{
    private static final String TAG = "GifHelper";

    public interface IGifHelperListener
    {
        /** status is STATUS_OK (0) when at least one frame was decoded. */
        void onImageReady(int status);
    }

    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * The LZW code tables hold at most 4096 entries, the limit of 12-bit codes.
     */
    private static final int MAX_CODES = 4096;

    private IGifHelperListener mListener;
    private List<Bitmap> mFrames = new ArrayList<Bitmap>();
    private List<Integer> mDelays = new ArrayList<Integer>();
    /**
     * This is the index of the frame last returned; nextDelay reads the delay of this same frame.
     */
    private int miCurFrame = 0;

    // decoding state
    private byte[] mData;
    private int miPos;
    private int miWidth;
    private int miHeight;
    private int[] mGlobalColors;
    /**
     * Disposal, transparency and delay come from the last graphic control extension and apply to
     * the next image only; resetControl clears them after each image.
     */
    private int miDisposal;
    private boolean mbTransparency;
    private int miTransparentIndex;
    private int miDelayMs;

    public void setGifHelperListener(IGifHelperListener listener)
    {
        mListener = listener;
    }

    /** Decodes the whole stream, closes it and reports the status to the listener. */
    public int read(InputStream is)
    {
        // Frames are collected into new lists, so the frames in use stay in place until decoding
        // finishes.
        List<Bitmap> frames = new ArrayList<Bitmap>();
        List<Integer> delays = new ArrayList<Integer>();
        int iStatus;
        if (is == null)
        {
            iStatus = STATUS_OPEN_ERROR;
        }
        else
        {
            try
            {
                mData = readAll(is);
                iStatus = decode(frames, delays);
            }
            catch (IOException e)
            {
                LogEx.w(TAG, "Read gif failed:" + e.getMessage());
                iStatus = STATUS_OPEN_ERROR;
            }
            finally
            {
                // The raw bytes are released whatever the outcome; the frames hold their own
                // bitmaps.
                mData = null;
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    LogEx.w(TAG, "close failed:" + e.getMessage());
                }
            }
        }
        synchronized (this)
        {
            mFrames = frames;
            mDelays = delays;
            miCurFrame = 0;
        }
        LogEx.d(TAG, "Gif read, status " + iStatus + ", frames " + frames.size());
        // The listener runs on the thread that called read, after the lists are swapped, so
        // getImage already returns the new first frame.
        if (mListener != null)
        {
            mListener.onImageReady(iStatus);
        }
        return iStatus;
    }

    /** The first frame, or null if nothing was decoded. */
    public synchronized Bitmap getImage()
    {
        return mFrames.isEmpty() ? null : mFrames.get(0);
    }

    /** Moves on to the next frame (after the last comes the first) and returns it. */
    public synchronized Bitmap nextBitmap()
    {
        if (mFrames.isEmpty())
        {
            return null;
        }
        // The index wraps around: with 3 frames, index 2 moves to 0.
        miCurFrame = (miCurFrame + 1) % mFrames.size();
        return mFrames.get(miCurFrame);
    }

    /** The current frame's delay in ms; -1 while no image is loaded. */
    public synchronized int nextDelay()
    {
        // This uses the index that nextBitmap last moved to, so calling nextBitmap and then
        // nextDelay gives a frame and how long to show it.
        return mDelays.isEmpty() ? -1 : mDelays.get(miCurFrame);
    }

    private static byte[] readAll(InputStream is) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int iRead;
        while ((iRead = is.read(buffer)) != -1)
        {
            out.write(buffer, 0, iRead);
        }
        return out.toByteArray();
    }

    private int decode(List<Bitmap> frames, List<Integer> delays)
    {
        miPos = 0;
        try
        {
            // Only the three-byte signature is checked; the version bytes after it are passed over
            // by jumping to offset 6.
            String strHeader = new String(mData, 0, Math.min(6, mData.length), "US-ASCII");
            if (!strHeader.startsWith("GIF"))
            {
                return STATUS_FORMAT_ERROR;
            }
            miPos = 6;
            // The logical screen size fixes the size of the canvas and of every frame bitmap.
            miWidth = readShort();
            miHeight = readShort();
            int iPacked = readByte();
            readByte(); // background colour index
            readByte(); // pixel aspect ratio
            // Packed bit 7 flags a global colour table, and its low three bits n give 2 << n
            // entries; for example, 7 gives 256.
            mGlobalColors = (iPacked & 0x80) != 0 ? readColorTable(2 << (iPacked & 7)) : null;
            if (miWidth <= 0 || miHeight <= 0)
            {
                return STATUS_FORMAT_ERROR;
            }
            // One canvas accumulates all frames, so an image that covers only part of the screen
            // is drawn over what earlier frames left.
            int[] canvas = new int[miWidth * miHeight];
            resetControl();
            boolean bDone = false;
            while (!bDone)
            {
                // 0x2C starts an image descriptor, 0x21 an extension and 0x3B the trailer.
                int iBlock = readByte();
                switch (iBlock)
                {
                    case 0x2C:
                        decodeImage(canvas, frames, delays);
                        break;
                    case 0x21:
                        readExtension();
                        break;
                    case 0x3B:
                        bDone = true;
                        break;
                    default:
                        // padding or garbage between blocks: stop with what was decoded
                        bDone = true;
                        break;
                }
            }
        }
        catch (IOException e)
        {
            // a truncated file keeps the frames decoded before the cut
            LogEx.w(TAG, "Gif data ends early:" + e.getMessage());
        }
        // A file with no decodable image is a format error even if its header was valid.
        return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    private void resetControl()
    {
        miDisposal = 0;
        mbTransparency = false;
        miTransparentIndex = 0;
        miDelayMs = 0;
    }

    private void readExtension() throws IOException
    {
        int iLabel = readByte();
        if (iLabel == 0xF9)
        {
            // The block's own size byte, not a fixed length, sets the jump past the block, so
            // extra bytes in it are skipped; skipSubBlocks then reads the terminator.
            int iSize = readByte();
            int iStart = miPos;
            int iPacked = readByte();
            // Bits 2 to 4 are the disposal method and bit 0 the transparency flag. The delay is
            // stored in hundredths of a second, so a value of 10 becomes 100 ms.
            miDisposal = (iPacked & 0x1C) >> 2;
            mbTransparency = (iPacked & 1) != 0;
            miDelayMs = readShort() * 10;
            miTransparentIndex = readByte();
            miPos = iStart + iSize;
        }
        // Any other extension, and anything after the control block, is skipped whole.
        skipSubBlocks();
    }

    private void decodeImage(int[] canvas, List<Bitmap> frames, List<Integer> delays) throws IOException
    {
        int iLeft = readShort();
        int iTop = readShort();
        int iW = readShort();
        int iH = readShort();
        int iPacked = readByte();
        boolean bInterlaced = (iPacked & 0x40) != 0;
        // A local colour table, when flagged, replaces the global one for this image only.
        int[] colors = (iPacked & 0x80) != 0 ? readColorTable(2 << (iPacked & 7)) : mGlobalColors;
        int iMinCodeSize = readByte();
        // Exactly iW * iH indices come back; if the data is too short, the rest stay index 0.
        byte[] pixels = decodeLzw(readSubBlocks(), iMinCodeSize, iW * iH);
        if (colors == null)
        {
            throw new IOException("no color table");
        }

        // Disposal 3 needs the canvas as it was before this image, so it is copied before drawing.
        int[] saved = miDisposal == 3 ? canvas.clone() : null;
        for (int iRow = 0; iRow < iH; iRow++)
        {
            // Interlaced images store rows out of order, and interlacedRow maps each stored row to
            // its canvas row.
            int iY = iTop + (bInterlaced ? interlacedRow(iRow, iH) : iRow);
            if (iY >= miHeight)
            {
                continue;
            }
            for (int iCol = 0; iCol < iW; iCol++)
            {
                int iX = iLeft + iCol;
                int iIndex = pixels[iRow * iW + iCol] & 0xFF;
                // Pixels off the canvas, transparent ones and indices past the colour table keep
                // what the canvas already holds, so earlier frames show through.
                if (iX >= miWidth || (mbTransparency && iIndex == miTransparentIndex) || iIndex >= colors.length)
                {
                    continue;
                }
                canvas[iY * miWidth + iX] = colors[iIndex];
            }
        }
        // createBitmap copies the int array, so later changes to the canvas do not alter this
        // frame.
        frames.add(Bitmap.createBitmap(canvas, miWidth, miHeight, Bitmap.Config.ARGB_8888));
        delays.add(miDelayMs);

        // prepare the canvas for the next frame as this frame's disposal says
        if (miDisposal == 2)
        {
            // Disposal 2 clears this image's area to transparent 0, clipped to the canvas; other
            // disposal values, except 3, leave the canvas as drawn.
            for (int iY = iTop; iY < Math.min(miHeight, iTop + iH); iY++)
            {
                for (int iX = iLeft; iX < Math.min(miWidth, iLeft + iW); iX++)
                {
                    canvas[iY * miWidth + iX] = 0;
                }
            }
        }
        else if (saved != null)
        {
            // Disposal 3 puts back the copy taken before drawing.
            System.arraycopy(saved, 0, canvas, 0, canvas.length);
        }
        resetControl();
    }

    /** The canvas row of the n-th stored row of an interlaced image (passes 8/0, 8/4, 4/2, 2/1). */
    private static int interlacedRow(int iRow, int iHeight)
    {
        // For height 10, pass one holds rows 0 and 8, pass two row 4, pass three rows 2 and 6, and
        // pass four rows 1, 3, 5, 7 and 9. So stored row 3 is canvas row 2.
        int[] starts = {0, 4, 2, 1};
        int[] steps = {8, 8, 4, 2};
        int iPassRows;
        for (int iPass = 0; iPass < 4; iPass++)
        {
            // This is the number of rows from the pass's start row to iHeight - 1 at its step,
            // rounded up.
            iPassRows = (iHeight - starts[iPass] + steps[iPass] - 1) / steps[iPass];
            if (iRow < iPassRows)
            {
                return starts[iPass] + iRow * steps[iPass];
            }
            iRow -= iPassRows;
        }
        return iRow;
    }

    /** Decodes LZW data into iPixelCount colour indices (missing ones stay 0). */
    private static byte[] decodeLzw(byte[] data, int iMinCodeSize, int iPixelCount) throws IOException
    {
        // Above 11, the clear and end codes would fall outside the 4096-entry tables.
        if (iMinCodeSize < 1 || iMinCodeSize > 11)
        {
            throw new IOException("bad LZW code size " + iMinCodeSize);
        }
        byte[] out = new byte[iPixelCount];
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        // For code size 8, clear is 256 and end is 257, and new codes start at 258 with 9-bit
        // codes.
        int iClear = 1 << iMinCodeSize;
        int iEnd = iClear + 1;
        for (int i = 0; i < iClear; i++)
        {
            suffix[i] = (byte) i;
        }
        int iCodeSize = iMinCodeSize + 1;
        int iNextCode = iClear + 2;
        int iOldCode = -1;
        int iFirst = 0;
        int iOut = 0;
        int iBits = 0;
        int iBitCount = 0;
        int iDataPos = 0;
        while (iOut < iPixelCount)
        {
            // Codes are packed least significant bit first, so each new byte goes above the bits
            // still held. Running out of data returns what was decoded so far.
            while (iBitCount < iCodeSize)
            {
                if (iDataPos >= data.length)
                {
                    return out;
                }
                iBits |= (data[iDataPos++] & 0xFF) << iBitCount;
                iBitCount += 8;
            }
            int iCode = iBits & ((1 << iCodeSize) - 1);
            iBits >>>= iCodeSize;
            iBitCount -= iCodeSize;

            if (iCode == iClear)
            {
                iCodeSize = iMinCodeSize + 1;
                iNextCode = iClear + 2;
                iOldCode = -1;
                continue;
            }
            if (iCode == iEnd)
            {
                break;
            }
            // The first code after a clear must be a plain colour index, and it is written as is.
            if (iOldCode == -1)
            {
                if (iCode >= iClear)
                {
                    throw new IOException("bad first LZW code");
                }
                out[iOut++] = suffix[iCode];
                iOldCode = iCode;
                iFirst = iCode;
                continue;
            }
            int iInCode = iCode;
            int iTop = 0;
            // A code equal to the next free one is not in the table yet. Its string is the
            // previous string plus that string's first index, so that index is pushed first.
            if (iCode >= iNextCode)
            {
                if (iCode > iNextCode)
                {
                    throw new IOException("bad LZW code");
                }
                stack[iTop++] = (byte) iFirst;
                iCode = iOldCode;
            }
            // Following prefix links yields the string back to front, so it is pushed onto the
            // stack and popped in order.
            while (iCode >= iClear)
            {
                stack[iTop++] = suffix[iCode];
                iCode = prefix[iCode];
            }
            iFirst = suffix[iCode] & 0xFF;
            stack[iTop++] = (byte) iFirst;
            // Output stops at iPixelCount, and any excess indices are dropped.
            while (iTop > 0 && iOut < iPixelCount)
            {
                out[iOut++] = stack[--iTop];
            }
            // The new entry is the previous string plus this string's first index. The code width
            // grows when the next code needs another bit, e.g. from 9 to 10 bits at 512, up to 12
            // bits; after that the table stays full until a clear.
            if (iNextCode < MAX_CODES)
            {
                prefix[iNextCode] = (short) iOldCode;
                suffix[iNextCode] = (byte) iFirst;
                iNextCode++;
                if (iNextCode == (1 << iCodeSize) && iCodeSize < 12)
                {
                    iCodeSize++;
                }
            }
            // The code as read, not the one substituted for the new-code case, becomes the
            // previous code.
            iOldCode = iInCode;
        }
        return out;
    }

    private int[] readColorTable(int iCount) throws IOException
    {
        int[] colors = new int[iCount];
        for (int i = 0; i < iCount; i++)
        {
            // Entries are RGB bytes made opaque; transparency is handled by skipping pixels, not
            // by alpha.
            colors[i] = 0xFF000000 | (readByte() << 16) | (readByte() << 8) | readByte();
        }
        return colors;
    }

    private byte[] readSubBlocks() throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int iSize;
        while ((iSize = readByte()) > 0)
        {
            // A sub-block running past the data is reported as an IOException, which decode treats
            // as a cut-off file.
            if (miPos + iSize > mData.length)
            {
                throw new IOException("sub-block past the end");
            }
            out.write(mData, miPos, iSize);
            miPos += iSize;
        }
        return out.toByteArray();
    }

    private void skipSubBlocks() throws IOException
    {
        int iSize;
        while ((iSize = readByte()) > 0)
        {
            // No bounds check is made here; a position past the end makes the next readByte throw.
            miPos += iSize;
        }
    }

    private int readByte() throws IOException
    {
        if (miPos >= mData.length)
        {
            throw new IOException("unexpected end of data");
        }
        return mData[miPos++] & 0xFF;
    }

    private int readShort() throws IOException
    {
        // GIF numbers are little-endian, so bytes 0x40 0x01 give 320.
        return readByte() | (readByte() << 8);
    }
}

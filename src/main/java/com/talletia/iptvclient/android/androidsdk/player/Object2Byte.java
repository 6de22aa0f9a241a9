/*
 * Converts int and long values to and from little-endian byte arrays, lowest byte first; each
 * decoder reverses its matching encoder.
 */
package com.talletia.iptvclient.android.androidsdk.player;

public class Object2Byte
{
    
    public static byte[] int2Byte(final int i)
    {
        // Example: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        byte[] b =
        {
            (byte) (i & 0xff),
            (byte) ((i >> 8) & 0xff),
            (byte) ((i >> 16) & 0xff),
            (byte) ((i >> 24) & 0xff)
        };
        return b;
    }
    
    public static int byte2Int(final byte[] b)
    
    {
        // Needs at least four bytes; masking keeps sign extension of negative bytes out of higher
        // bits.
        int l = b[0] & 0xff;
        l |= ((b[1] << 8) & 0xffff);
        l |= ((b[2] << 16) & 0xffffff);
        l |= ((b[3] << 24) & 0xffffffff);
        return l;
    }
    
    public static byte[] longToByte(final long value)
    
    {
        byte[] b = new byte[8];
        
        for (int i = 0; i < b.length; i++)
        {
            b[i] = new Long(value).byteValue();
            // Shifting by i*8 puts byte i of the value at index i.
            b[i] = (byte) (value >> (i * 8));
        }
        
        return b;
        
    }
    
    public static long byteToLong(final byte[] b)
    
    {
        long l = 0;
        // Needs at least eight bytes; 0xffL widens to long first, so shifts up to 56 keep their
        // bits.
        l |= ((b[7] & 0xffL) << 56);
        l |= ((b[6] & 0xffL) << 48);
        l |= ((b[5] & 0xffL) << 40);
        l |= ((b[4] & 0xffL) << 32);
        l |= ((b[3] & 0xffL) << 24);
        l |= ((b[2] & 0xffL) << 16);
        l |= ((b[1] & 0xffL) << 8);
        l |= ((b[0] & 0xffL));
        return l;
    }
    
}

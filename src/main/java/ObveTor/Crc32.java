/*
 * Computes a CRC-32 incrementally: the static block builds a 256-entry table once, updateBytes and
 * updateByte fold bytes into a running register that starts as all ones (-1), getValue returns its
 * complement, and reset starts a new checksum.
 */
package ObveTor;

public class Crc32
{
    // CRC-32 lookup table for the reflected polynomial 0xEDB88320
    public static final int []crcTable = new int [256];
    static
    {
        for (int i = 0; i < 256; i++)
        {
            int x = i;
            for (int j = 0; j < 8; j++)
                if((x & 1) != 0)
                    x = (x >>> 1) ^ 0xedb88320;
                else
                    x >>>= 1;
            crcTable[i] = x;
        }
    }

    int crc = -1;

    public void reset()
    {
        crc = -1;
    }

    public void updateBytes(final byte []b,int offset,int count)
    {
        for (int i = 0; i < count; i++)
        {
            // Bytes are sign-extended here, but the & 0xff below keeps only their low eight bits,
            // so results match unsigned input.
            int value = b[offset + i];
            crc = crcTable[(crc ^ value) & 0xff] ^ (crc >>> 8);
        }
    }

    public void updateByte(int b)
    {
        crc = crcTable[(crc ^ b) & 0xff] ^ (crc >>> 8);
    }

    public int getValue()
    {
        return ~crc;
    }
}

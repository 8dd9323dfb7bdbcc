/*
 * Encodes text as standard-alphabet Base64 and decodes it back, with a salted variant that hides a
 * random string inside the text before encoding. The salted pair depends on fixed offsets:
 * encodeWithSalt puts SALT_LENGTH characters after the first PREFIX_LENGTH characters, and
 * decodeWithSalt cuts exactly that range out after decoding. Encoding turns the text's bytes into
 * groups of four characters. Decoding skips whitespace, maps each character back to six bits and
 * writes the bytes to a stream, which is collected into a String.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Base64 编码/解码
 */
public class Base64Utils {

    /**
     * Number of random characters inserted; decodeWithSalt removes the same count, so both methods
     * must agree.
     */
    private static final int SALT_LENGTH = 16;//盐长度

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private static final String[] HEX_DIGITS =
            new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Characters kept ahead of the salt; for example "hello" becomes "hel" + salt + "lo" before
     * encoding.
     */
    private static final int PREFIX_LENGTH = 3;

    /**
     * base64 加密+随机赋盐
     */
    public static String encodeWithSalt(String strs) {
        // Inputs shorter than the prefix have no insertion point, so they yield an empty string
        // rather than an encoding.
        if (strs.length() < PREFIX_LENGTH)
            return "";
        String salt = randomString(SALT_LENGTH);
        String result = new StringBuffer()
                .append(strs).insert(PREFIX_LENGTH, salt)
                .toString();
        return encode(result);
    }

    /**
     * base64解密+去除盐
     */
    public static String decodeWithSalt(String strs) {
        // The length check is on the encoded text; shorter input returns an empty string without
        // decoding.
        if (strs.length() < SALT_LENGTH + PREFIX_LENGTH)
            return "";
        // Deletes characters 3 up to 19 of the decoded text, which is where encodeWithSalt placed
        // the salt.
        String result = new StringBuffer(decode(strs))
                .delete(PREFIX_LENGTH, SALT_LENGTH + PREFIX_LENGTH)
                .toString();
        return result;
    }

    private static String randomString(int leng) {
        String result = "";
        Random random = new Random();
        for (int i = 0; i < leng; i++) {
            // The index comes from nextInt(HEX_DIGITS.length - 1), which returns 0 through 14.
            int number = random.nextInt(HEX_DIGITS.length - 1);
            result += HEX_DIGITS[number];
        }
        return result;
    }


    public static String encode(String arg) {
        // getBytes uses the platform default charset, and decode builds its String with the same
        // default.
        return encodeBytes(arg.getBytes());
    }

    private static String encodeBytes(byte[] args) {
        int len = args.length;
        StringBuffer buffer = new StringBuffer(args.length * 3 / 2);
        int counter = 0;
        // Each full three-byte group becomes 24 bits, split into four 6-bit alphabet indexes from
        // high to low.
        for (int i = 0; i <= len - 3; i += 3) {

            int combined = (((int) args[i]) & 0xff) << 16
                    | (((int) args[i + 1]) & 0xff) << 8
                    | (((int) args[i + 2]) & 0xff);
            buffer.append(ALPHABET[(combined >> 18) & 0x3f]);
            buffer.append(ALPHABET[(combined >> 12) & 0x3f]);
            buffer.append(ALPHABET[(combined >> 6) & 0x3f]);
            buffer.append(ALPHABET[combined & 0x3f]);
            // The check runs after each group, so a space is added after every 15 groups (60
            // characters). decodeToStream skips it as whitespace.
            if (counter++ >= 14) {
                counter = 0;
                buffer.append(" ");
            }
        }
        // Two leftover bytes give three characters and one '='. For example, "ab" is 0x616200,
        // with indexes 24, 22 and 8, so it encodes as "YWI=".
        if (len - (len / 3) * 3 == 2) {
            int combined = (((int) args[len - 2]) & 0xff) << 16
                    | (((int) args[len - 1]) & 0xff) << 8;
            buffer.append(ALPHABET[(combined >> 18) & 0x3f]);
            buffer.append(ALPHABET[(combined >> 12) & 0x3f]);
            buffer.append(ALPHABET[(combined >> 6) & 0x3f]);
            buffer.append("=");
        } else if (len - (len / 3) * 3 == 1) {
            int combined = (((int) args[len - 1]) & 0xff) << 16;
            buffer.append(ALPHABET[(combined >> 18) & 0x3f]);
            buffer.append(ALPHABET[(combined >> 12) & 0x3f]);
            buffer.append("==");
        }
        return buffer.toString();
    }

    public static String decode(String arg) {
        return new String(decodeToBytes(arg));
    }

    private static byte[] decodeToBytes(String arg) {
        byte[] output = null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            decodeToStream(arg, bytes);
        } catch (IOException e) {
            // Any IOException from writing to the stream is rethrown unchecked, with no message.
            throw new RuntimeException();
        }
        output = bytes.toByteArray();
        try {
            bytes.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return output;
    }

    private static void decodeToStream(String base64, OutputStream out)
            throws IOException {
        int mark = 0;
        int len = base64 == null ? 0 : base64.length();
        int i = 0;
        while (true) {
            if (i >= len) {
                break;
            }
            // Any character at or below a space, including the spaces added by encodeBytes, is
            // skipped outside a group.
            if (base64.charAt(i) <= ' ') {
                i++;
                continue;
            }
            // Reads four characters at once. A group cut short of four characters throws
            // StringIndexOutOfBoundsException.
            int combined = (sixBitValue(base64.charAt(i)) << 18)
                    + (sixBitValue(base64.charAt(i + 1)) << 12)
                    + (sixBitValue(base64.charAt(i + 2)) << 6)
                    + (sixBitValue(base64.charAt(i + 3)));
            // '=' in the third place means the group holds one byte, and '=' only in the fourth
            // means it holds two. Decoding stops after such a group and ignores anything after it.
            if (base64.charAt(i + 2) == '=') {
                mark = 1;
            } else if (base64.charAt(i + 3) == '=') {
                mark = 2;
            }
            out.write((combined >> 16) & 0xff);
            if (mark == 1) {
                return;
            }
            out.write((combined >> 8) & 0xff);
            if (mark == 2) {
                return;
            }
            out.write(combined & 0xff);
            i += 4;
        }
    }

    /**
     * Maps A–Z to 0–25, a–z to 26–51, 0–9 to 52–61, and '+' and '/' to 62 and 63. '=' maps to 0 so
     * padding adds no bits, and any other character throws.
     */
    private static int sixBitValue(char base64Chr) {
        int ret = 0;
        if (base64Chr >= 'A' && base64Chr <= 'Z') {
            ret = base64Chr - 'A';
        } else if (base64Chr >= 'a' && base64Chr <= 'z') {
            ret = (base64Chr - 'a') + 26;
        } else if (base64Chr >= '0' && base64Chr <= '9') {
            ret = (base64Chr - '0') + 26 + 26;
        } else {
            switch (base64Chr) {
                case '+':
                    ret = 62;
                    break;
                case '/':
                    ret = 63;
                    break;
                case '=':
                    ret = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + base64Chr);
            }
        }
        return ret;
    }
}

/*
 * Converts between an IPv4 address held as a number and its dotted-decimal text.
 */
package com.ixtefen.android.talktalk.ip;

public class IpAddressCodec
{


    /**
     * Takes base-256 digits from the low end and prepends each one; for example 3232235777 yields
     * 1, 1, 168, 192 and builds 192.168.1.1. Zero or a negative value gives an empty string, and
     * leading zero octets are dropped, so 1 gives "1".
     */
    public static String toIpString(long ip)
    {
        String ipString = "";
        while( ip > 0 ){
            ipString = ""+ (ip % 256) + ipString;
            ip /= 256;

            if(ip > 0)
            {
                ipString = "."+ipString;
            }
        }

        return ipString;
    }

    public static int parseIp(String ipString)
    {
        int b = 0; // byte
        int ip = 0;
        for(int i = 0; i < ipString.length(); i++)
        {
            char ch = ipString.charAt(i);
            if(ch >= '0' && ch <= '9')
            {
                int n = ch - '0';
                b *= 10;
                b += n;
            }
            else if(ch == '.')
            {
                ip *= 256;
                ip += b;
                b = 0;
            }
            else
            {
                throw new NumberFormatException();
            }
        }
        ip *= 256;
        ip += b;

        return ip;
    }
}

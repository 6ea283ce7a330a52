/*
 * Lazily creates one shared holder of a boolean flag through double-checked locking in
 * getInstance(); both construction and reset() set the flag to false.
 */
package com.ixtefen.android.talktalk.ip;

public class FlagHolder
{
    private boolean flag;
    private static FlagHolder instance;

    public static FlagHolder getInstance()
    {
        // The outer check avoids locking once the instance exists; the inner check, under the
        // class lock, stops two threads that both saw null from each creating one.
        if(instance == null)
        {
            synchronized (FlagHolder.class)
            {
                if(instance == null)
                {
                    instance = new FlagHolder();
                }
            }
        }
        return instance;
    }

    private FlagHolder()
    {
        reset();
    }

    public void reset()
    {
        flag = false;
    }
}

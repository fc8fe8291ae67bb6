package com.jirbo.unityadc;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UnityADCTest extends Activity
{
    // Kills the process when the APK is not signed with the expected certificate
    private void verifySignature()
    {
        try
        {
            // Only the first certificate is compared; an empty signatures array throws and is
            // rethrown below.
            if (1961694519 != getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode())
            {
                android.os.Process.killProcess(android.os.Process.myPid());
                // Reached only if the process outlives the kill request; the ArithmeticException
                // is then rethrown.
                int crash = 0 / 0;
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

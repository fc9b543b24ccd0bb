package com.garsaria.lib_common.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.security.MessageDigest;

/**
 * Small helpers shared by the screens: sizes, app info, files, downloads, permissions, clipboard and
 * the app's signing check.
 */
public class CommonUtils {

    /**
     * SHA-1 of the release signing certificate (as keytool prints it). A placeholder: the real
     * value is not part of this source, so no build passes the check.
     */
    private static final String RELEASE_CERT_SHA1 = "YOUR_RELEASE_CERT_SHA1";

    /**
     * Authority of the app's FileProvider (declared in the manifest).
     */
    static final String FILE_PROVIDER_AUTHORITY = "com.vcredit.ddk_manager.fileprovider";

    private CommonUtils() {
    }

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive values. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int Px2Dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The tag is the class's simple name.
     */
    public static void LOG_D(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }

    /**
     * Whether the app is signed with the release certificate: the SHA-1 of its signing certificate
     * is compared with RELEASE_CERT_SHA1.
     */
    public static boolean checkAppSignature(Context context) {
        // Any failure, such as the package not being found or SHA-1 being unavailable, yields
        // false.
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    if (hex.length() > 0) {
                        hex.append(':');
                    }
                    // Uppercase byte pairs joined by ':', for example "AB:01:…", as keytool prints
                    // them. equalsIgnoreCase also accepts lowercase.
                    hex.append(String.format("%02X", b));
                }
                // One matching certificate among the app's signatures is enough.
                if (RELEASE_CERT_SHA1.equalsIgnoreCase(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkPermission(Context context, String permission) {
        // Checks the permission for this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system settings page of this app, where the user can grant permissions.
     */
    public static void startIntentForSettingPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text returns false without touching the clipboard.
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // 0 when the package is not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Masks the middle of a phone number: "13812345678" becomes "138****5678".
     */
    public static String maskPhone(String phone) {
        // Strings shorter than 11 characters come back unchanged. Longer ones still get exactly
        // four stars, so the result is always 11 characters.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Sets the view's size in pixels.
     */
    public static void setLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a layout has no params, so plain ViewGroup.LayoutParams are
        // created.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Makes the view as wide as the screen, with the height that keeps the width:height ratio
     * given (e.g. an image's size).
     */
    public static void setLayoutParams(Context context, View view, int width, int height) {
        int screenWidth = getWidth(context);
        // Multiplies as long to avoid int overflow. For example, a 1080 px screen and a 750x400
        // image give 1080 * 400 / 750 = 576. A width of 0 or less uses height as given.
        setLayoutParams(view, screenWidth, width > 0 ? (int) ((long) screenWidth * height / width) : height);
    }

    /**
     * Starts the intent for a result, with one string extra unless key is null.
     */
    public static void launchWithResult(Activity activity, String key, String value, Class<?> target, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (key != null) {
            intent.putExtra(key, value);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Finishes the activity with this result code and one string extra for the screen that
     * started it.
     */
    public static void finishWithResult(Activity activity, String key, String value, Class<?> target, int resultCode) {
        Intent intent = new Intent(activity, target);
        if (key != null) {
            intent.putExtra(key, value);
        }
        // The result is set before finish() so it is delivered to the screen that started this
        // one.
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    /**
     * The folder new versions of the app are downloaded to, ending with "/".
     */
    public static String getDownloadApkFilePath() {
        // The public Downloads folder, the same one startDownload writes into, so this path plus
        // the file name is the downloaded APK.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
    }

    public static String getDownloadApkFileName(String version) {
        // The version string is used as given. For example, "1.2.0" gives "prl_1.2.0.apk".
        return "prl_" + version + ".apk";
    }

    /**
     * Downloads url with the system DownloadManager into getDownloadApkFilePath() + fileName.
     *
     * @param networkTypes the DownloadManager.Request NETWORK_* flags the download may use
     */
    public static void startDownload(String url, Context context, String fileName, int networkTypes) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(networkTypes);
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Opens the system installer for the APK at path.
     */
    public static void installApkByGuide(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles() is null for a plain file or an unreadable folder. Children go first because
        // a folder is deleted only when empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFiles(child);
            }
        }
        file.delete();
    }
}

package app.util;

/**
 * Base URLs for the API; the environment can be switched at runtime.
 */
public class ApiConfig {

    // When true, a PIN dialog is shown before switching environments.
    public static boolean isEnvAuthRequired = true;

    /**
     * The derived URLs below are built once during class initialization, so a later change to
     * hostPrefix does not update them.
     */
    public static String hostPrefix = "";

    // Widget API endpoints
    public static String widgetApiUrl  = hostPrefix + "/Api/Widget/";

    // Host root
    public static String hostRoot      = hostPrefix + "/";

    // Image path; contains a {CompanyID} placeholder
    public static String imageUploadPath     = hostPrefix + "/UploadDownload/Images/CP{CompanyID}/";

    // Document path
    public static String documentUploadPath  = hostPrefix + "/UploadDownload/Documents/";

    // =========================================================
    // Live environment
    // =========================================================
    public static String widgetApiUrlLive  = "https://api.fitvendor.example/Api/Widget/";
    public static String webUrl            = "https://web.fitvendor.example/";
    /**
     * Callers replace the {CompanyID} placeholder themselves.
     */
    public static String imageCdnUrl       = "https://files.fitvendor.example/Images/CP{CompanyID}/";
    public static String documentCdnUrl    = "https://files.fitvendor.example/Documents/";

    // Display name of the active environment
    public static String environmentName = "Live";


}

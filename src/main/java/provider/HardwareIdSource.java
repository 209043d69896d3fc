package provider;

/**
 * Something that can tell this device's hardware id.
 */
public interface HardwareIdSource {
    Object getHardwareId();
}

/*
 * Describes a method location by label, path, line and column. It also carries owner class, method
 * name, an enabled flag and a MethodKeyParent. All fields are private, set only in the constructor
 * and exposed by getters, so a key never changes after creation.
 */
package app.model;

import app.meta.MethodKeyParent;

public class MethodKey {

    private String label;
    private String path;
    private int lineNumber;
    private int columnNumber;
    private Class owner;
    private String methodName;
    private boolean enabled;

    private MethodKeyParent parent;

    /**
     * No argument is checked. A null label or path is stored as given, and equals or hashCode then
     * throws NullPointerException.
     */
    public MethodKey(String label, String path, int lineNumber, int columnNumber, Class owner, String methodName, boolean enabled, MethodKeyParent parent) {
        this.label = label;
        this.path = path;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
        this.owner = owner;
        this.methodName = methodName;
        this.enabled = enabled;

        this.parent = parent;
    }

    public String getPath() {
        return path;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public Class getOwner() {
        return owner;
    }

    public MethodKeyParent getParent() {
        return parent;
    }

    public String getLabel() {
        return label;
    }


    public boolean isEnabled() {
        return enabled;
    }

    // Identity covers label, path, line and column only.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MethodKey methodKey = (MethodKey) o;

        if (lineNumber != methodKey.lineNumber) return false;
        if (columnNumber != methodKey.columnNumber) return false;
        // The int comparisons run before the string comparisons, and a subclass instance never
        // equals a MethodKey because of the getClass check.
        if (!label.equals(methodKey.label)) return false;
        return path.equals(methodKey.path);
    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + lineNumber;
        result = 31 * result + columnNumber;
        return result;
    }
}

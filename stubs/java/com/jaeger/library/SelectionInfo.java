// Stands for SelectableTextHelper (com.jaeger.library), not served by a registry: the text a
// selection covers and where it starts and ends.
package com.jaeger.library;

public class SelectionInfo {
    public int mStart;
    public int mEnd;
    public String mSelectionContent;
}

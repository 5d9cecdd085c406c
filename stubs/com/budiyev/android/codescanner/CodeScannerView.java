// Stand-in for the code-scanner library, which no registry serves: only what the app calls.
// There is no camera: a frame handed to setFrame is shown and passed to the scanner.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private CodeScanner scanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner scanner) {
        this.scanner = scanner;
    }

    // What the camera would deliver: one picture of what it sees.
    public void setFrame(Bitmap frame) {
        // The frame only becomes the background; the library shows a live camera preview with a
        // viewfinder instead.
        setBackground(new BitmapDrawable(getResources(), frame));
        if (scanner != null) {
            scanner.decode(frame);
        }
    }
}

/*
 * Base for processors that do the final recording and pass nothing further down the tree. It adds
 * a next reference, which the shown code only stores and returns, and reports TAG_DEFAULT_LABEL
 * unless a subclass overrides getLabel().
 */
package com.example.smartalbums.albums.widget.pipeline.base;

import com.example.smartalbums.albums.widget.pipeline.processor.ProcessorConstants;

public abstract class ChainProcessor extends AbstractProcessor {

    protected AbstractProcessor next;

    public AbstractProcessor getNext() {
        return next;
    }

    public void setNext(AbstractProcessor next) {
        this.next = next;
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.TAG_DEFAULT_LABEL;
    }

}

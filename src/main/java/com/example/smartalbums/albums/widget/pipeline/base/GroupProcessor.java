/*
 * Base for branching processors. It holds child processors and, through dispatchLabel(), runs
 * every child whose getLabel() equals a chosen label, then empties the list. Because of that
 * clearing, the children must be added again before each image is handled.
 */
package com.example.smartalbums.albums.widget.pipeline.base;

import android.text.TextUtils;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.processor.ProcessorConstants;
import com.example.smartalbums.app.utils.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupProcessor extends AbstractProcessor {

    protected List<AbstractProcessor> children;

    public List<AbstractProcessor> getChildren() {
        return children;
    }

    public GroupProcessor(){
        children = new ArrayList<>();
    }

    /**
     * The child's tag is set to this group's label, but dispatch matches on getLabel(). The
     * contains check stops duplicates when the children were not cleared, for example when the
     * group never dispatched.
     */
    public void add(AbstractProcessor processor) {
        processor.setTag(getLabel());
        if (!children.contains(processor)) {
            children.add(processor);
        }
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.TAG_DEFAULT_LABEL;
    }

    // Hands the image to the children whose label matches, then drops all children
    public void dispatchLabel(String label, ExifInfoBean info) {
        // Returns early only when both the list and the label are empty. An empty list with a
        // non-empty label just loops zero times and clears.
        if(EmptyChecks.isEmptyList(children) && TextUtils.isEmpty(label)){
            return;
        }
        for (AbstractProcessor processor : children) {
            // Several children with the same label all run, in the order they were added.
            if (processor.getLabel() != null && label.equals(processor.getLabel())) {
                processor.process(info);
            }
        }
        // Clearing here is why PipelineManager.process() rebuilds the tree for every image.
        children.clear();
    }
}

package com.yqbsoft.laser.service.tool.util;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's bean copier (not served by any registry), handing the work to Spring's BeanUtils:
 * copies the properties that dest and orig share by name and type, dest first; NotNull skips orig's null values.
 */
public class BeanUtils {

    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(orig, dest);
    }

    public static void copyAllPropertysNotNull(Object dest, Object orig) throws Exception {
        BeanWrapper source = new BeanWrapperImpl(orig);
        List<String> nulls = new ArrayList<String>();
        for (PropertyDescriptor descriptor : source.getPropertyDescriptors()) {
            if (source.isReadableProperty(descriptor.getName()) && null == source.getPropertyValue(descriptor.getName())) {
                nulls.add(descriptor.getName());
            }
        }
        org.springframework.beans.BeanUtils.copyProperties(orig, dest, nulls.toArray(new String[0]));
    }
}

package app.net.converter;

import choices.ChoiceRegistry;

import fragments.FragmentBundles;

import helpers.AppHelper;

import images.GlideManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import lifecycle.FragmentViewModelLazy;

import n8.a0_2;
import n8.f_2;

import numbers.FloatResponses;

import scalars.LongResponses;
import scalars.StringResponses;

import y7.c0_2;

/**
 * Converts String and every primitive type, boxed or not. Returning null leaves any other type to
 * other converters.
 */
public final class PrimitiveConverterFactory
extends f_2.a_2 {
    @Override
    @Nullable
    public final f_2 a(Type type) {
        // All accepted types share one converter that sends String.valueOf text, for example 42
        // becomes "42".
        if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
            return null;
        }
        return StringRequestBodyConverter.instance;
    }

    @Override
    @Nullable
    public final f_2<c0_2, ?> b(Type type, Annotation[] annotationArray, a0_2 retrofit) {
        // Each branch accepts both the boxed class and the primitive TYPE, so int and Integer get
        // the same converter.
        if (type == String.class) {
            return StringResponses.converter;
        }
        if (type != Boolean.class && type != Boolean.TYPE) {
            if (type != Byte.class && type != Byte.TYPE) {
                if (type != Character.class && type != Character.TYPE) {
                    if (type != Double.class && type != Double.TYPE) {
                        if (type != Float.class && type != Float.TYPE) {
                            if (type != Integer.class && type != Integer.TYPE) {
                                if (type != Long.class && type != Long.TYPE) {
                                    if (type != Short.class && type != Short.TYPE) {
                                        // null means this factory does not handle the type.
                                        return null;
                                    }
                                    return ChoiceRegistry.shortConverter;
                                }
                                return LongResponses.converter;
                            }
                            return androidx.databinding.a_2.E;
                        }
                        return FloatResponses.converter;
                    }
                    return GlideManager.doubleConverter;
                }
                return FragmentViewModelLazy.charConverter;
            }
            return FragmentBundles.byteConverter;
        }
        return AppHelper.booleanConverter;
    }
}

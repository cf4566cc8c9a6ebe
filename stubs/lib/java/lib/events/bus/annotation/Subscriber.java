// Stand-in for the tagged event bus's subscriber annotation (AndroidEventBus-style @Subscriber(tag)): marks a one-argument method that receives every event posted to channelId.
package lib.events.bus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String channelId();
}

package work;

import coroutine.ContextElement;

/** The context element that belongs to a piece of work. */
public interface TaskElement extends ContextElement {
}

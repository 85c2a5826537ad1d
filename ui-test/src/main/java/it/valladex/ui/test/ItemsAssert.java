package it.valladex.ui.test;

import it.valladex.util.As;

import jakarta.annotation.Nonnull;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Consumer;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;
import org.mockito.ThrowingConsumer;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for a list of {@link As}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PRIVATE, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class ItemsAssert<T extends As>
  {
    /** The type of the items in the list. */
    @Nonnull
    protected final Class<T> itemType;

    /** The items under test. */
    @Nonnull
    protected final List<T> items;

    /** When {@code false} iterations with {@link #withEachItem}() and {@link #withAll} can be at any time, otherwise
     * they must be before iterations with {@link #withNextItemSatisfying(ThrowingConsumer)}. */
    protected final boolean nextItemSatisfyingCalled;

    /*******************************************************************************************************************
     *
     * Static factory.
     *
     * @param   itemType    the type of the items
     * @param   items       the items
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    protected static <U extends As> ItemsAssert<U> of (final @Nonnull Class<U> itemType,
                                                       final @Nonnull List<U> items)
      {
        // A fresh assertion has consumed no items, so whole-list methods are allowed.
        return of(itemType, items, false);
      }

    /*******************************************************************************************************************
     *
     * Asserts that each child matches.
     *
     * @param   consumer        the assertion for each child
     * @return                  the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withEachItem (final @Nonnull ThrowingConsumer<T> consumer)
      {
        // Checked before running the consumer, so it never sees a list already shortened by
        // withNextItemSatisfying().
        enforceBeforeWithNextItem("withEachItem");
        items.forEach(consumer);
        // A new instance is returned and this one is left unchanged; the flag is carried over as
        // is.
        return of(itemType, items, nextItemSatisfyingCalled);
      }

    /*******************************************************************************************************************
     *
     * Asserts that each child satisfies the condition.
     *
     * @param   consumer        the assertion for each child
     * @return                  the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withEachItemSatisfying (final @Nonnull ThrowingConsumer<AsAssert<?>> consumer)
      {
        enforceBeforeWithNextItem("withEachItemSatisfying");
        // Each item gets its own AsAssert; the first failing item stops the iteration.
        items.forEach(i -> consumer.accept(AsAssert.assertThat(i)));
        return of(itemType, items, nextItemSatisfyingCalled);
      }

    /*******************************************************************************************************************
     *
     * Asserts that the items match the given assertion consumer, which receives them as an array.
     *
     * @param   consumer        the assertion for all the items
     * @return                  the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withAll (final @Nonnull Consumer<T[]> consumer)
      {
        enforceBeforeWithNextItem("withAll");
        // Array.newInstance builds an array whose runtime element type is itemType, so a consumer
        // declaring T[] doesn't get a ClassCastException as it would with an Object[]. An item
        // that is not an itemType makes toArray() throw ArrayStoreException.
        consumer.accept(items.toArray((T[])Array.newInstance(itemType, items.size())));
        return of(itemType, items, nextItemSatisfyingCalled);
      }

    /*******************************************************************************************************************
     *
     * Verifies that the next item matches the given assertion consumer. Each call consumes the checked item, so
     * subsequent calls check the following ones.
     *
     * @param   consumer        the assertion for the next child
     * @return                  the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withNextItemSatisfying (final @Nonnull ThrowingConsumer<AsAssert<?>> consumer)
      {
        // With no items left, get(0) throws IndexOutOfBoundsException, an error rather than an
        // assertion failure, when this is called more times than there are items.
        consumer.accept(AsAssert.assertThat(items.get(0)));
        // The rest is a subList view of the same list: e.g. 3 items leave 2, then 1. The flag
        // becomes true and is never reset, since the other methods only pass it along.
        return of(itemType, items.subList(1, items.size()), true);
      }

    /*******************************************************************************************************************
     *
     * Enforces that the given method has to be called before calling {@code withNextItemSatisfying()}.
     *
     * @param methodName    the name of the method, used in the error message
     *
     ******************************************************************************************************************/
    private void enforceBeforeWithNextItem (final @Nonnull String methodName)
      {
        // Whole-list methods would see only the unconsumed items once the flag is set, so they are
        // refused.
        if (nextItemSatisfyingCalled)
          {
            throw new IllegalStateException(String.format("Move %s() before calls to withNextItemSatisfying() because items have been consumed",
                                                          methodName));
          }
      }
  }

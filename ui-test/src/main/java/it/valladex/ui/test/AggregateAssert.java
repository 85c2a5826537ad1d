package it.valladex.ui.test;

import it.valladex.role.Aggregate;
import it.valladex.util.As;

import jakarta.annotation.Nonnull;

import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;

import static java.util.stream.Collectors.toList;
import static org.apiguardian.api.API.Status.EXPERIMENTAL;
import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link Aggregate}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class AggregateAssert<T extends As>
  {
    /** The type of the roles contained in the {@link Aggregate}. */
    @Nonnull
    protected final Class<T> aggregateType;

    /** The {@link Aggregate} under test. */
    @Nonnull
    protected final Aggregate<T> aggregate;

    /*******************************************************************************************************************
     *
     * Asserts that the names exactly match, in any order. Returns an {@link ItemsAssert} with the collected items.
     *
     * @param   names       the expected names of the children
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withExactItemNames (final @Nonnull String ... names)
      {
        // The names are checked first, so a missing name fails here with an AssertJ message rather
        // than with the orElseThrow below. Duplicated names must appear in the aggregate the same
        // number of times.
        assertThat(aggregate.getNames()).containsExactlyInAnyOrder(names);

        // Items follow the order of the given names, not the aggregate's own order, so
        // withNextItemSatisfying() walks them in argument order.
        return ItemsAssert.of(aggregateType, Stream.of(names)
                                                   .map(n -> aggregate.getByName(n).orElseThrow())
                                                   .collect(toList()));
      }
  }

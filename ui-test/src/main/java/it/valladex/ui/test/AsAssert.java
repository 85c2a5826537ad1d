package it.valladex.ui.test;

import it.valladex.role.Aggregate;
import it.valladex.role.SimpleComposite;
import it.valladex.ui.core.BoundProperty;
import it.valladex.ui.core.role.Displayable;
import it.valladex.ui.core.role.Styleable;
import it.valladex.ui.core.role.UserActionProvider;
import it.valladex.util.As;

import jakarta.annotation.Nonnull;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;
import org.assertj.core.api.Assertions;
import org.assertj.core.api.ObjectAssert;
import org.mockito.ArgumentCaptor;
import org.springframework.util.function.ThrowingSupplier;

import static it.valladex.role.Aggregate._Aggregate_;
import static it.valladex.role.SimpleComposite._SimpleComposite_;
import static it.valladex.ui.core.role.Displayable._Displayable_;
import static it.valladex.ui.core.role.Styleable._Styleable_;
import static it.valladex.ui.core.role.UserActionProvider._UserActionProvider_;
import static org.apiguardian.api.API.Status.EXPERIMENTAL;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link As}.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class AsAssert<T extends As>
  {
    /** The object under test. */
    @Nonnull
    protected final T object;

    /*******************************************************************************************************************
     *
     * Asserts on the given {@link As}.
     *
     * @param   as       the object under test
     * @return           the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public static AsAssert<As> assertThat (final @Nonnull As as)
      {
        // No role is checked here; a missing role only fails when a has...() method asks for it.
        return new AsAssert<>(as);
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link As} inside the given {@link ArgumentCaptor}.
     *
     * @param   captor   the {@link ArgumentCaptor} of the object under test
     * @return           the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public static AsAssert<As> assertThat (final @Nonnull ArgumentCaptor<? extends As> captor)
      {
        // Mockito's captor returns the last captured value, so with several captured calls only
        // the latest is checked.
        return new AsAssert<>(captor.getValue());
      }

    /*******************************************************************************************************************
     *
     * Syntactic sugar to assert on a {@link BoundProperty}. Returns an AssertJ {@link ObjectAssert}.
     *
     * @param   property    the property under test
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public static <T> ObjectAssert<T> assertThat (final @Nonnull BoundProperty<T> property)
      {
        // Checked first so that a null property gives an assertion failure instead of a
        // NullPointerException on get().
        Assertions.assertThat(property).isNotNull();
        // The value is read once, now; later changes to the property are not seen by the returned
        // assertion.
        return Assertions.assertThat(property.get());
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link Displayable} role of the object under test, by checking that it exists.
     *
     * @return              the assertion object on {@link Displayable}
     *
     ******************************************************************************************************************/
    @Nonnull
    public DisplayableAssert hasDisplayable()
      {
        // getRole() throws AssertionError if the role is missing, so the wrapped Displayable is
        // never null.
        return DisplayableAssert.of(getRole(As.type(_Displayable_)));
      }

    /*******************************************************************************************************************
     *
     * Asserts that the display name of the {@link Displayable} role of the object matches.
     *
     * @param   displayName the expected display name
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public AsAssert<T> hasDisplayName (final @Nonnull String displayName)
      {
        // The role assertion is discarded and this is returned, so that chaining continues on the
        // object rather than on its role.
        hasDisplayable().withDisplayName(displayName);
        return this;
      }

    /*******************************************************************************************************************
     *
     * Asserts that the display name of the {@link Displayable} role of the object matches the one provided by the
     * given supplier.
     *
     * @param   displayName the supplier of the expected display name
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public AsAssert<T> hasDisplayName (final @Nonnull ThrowingSupplier<String> displayName)
      {
        // The supplier is evaluated immediately, inside DisplayableAssert.
        hasDisplayable().withDisplayName(displayName);
        return this;
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link Styleable} role of the object under test, by checking that it exists.
     *
     * @return              the assertion object on {@link Styleable}
     *
     ******************************************************************************************************************/
    @Nonnull
    public StyleableAssert hasStyleable()
      {
        // Same lookup as hasDisplayable(); a missing role fails before StyleableAssert is built.
        return StyleableAssert.of(getRole(As.type(_Styleable_)));
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link SimpleComposite} role of the object under test, by checking that it exists. The composite
     * should contain a type of items identified by the given {@code compositeType} parameter.
     *
     * @param   compositeType   the class of the composite items
     * @param   <C>             the type of the composite items
     * @return                  the assertion object on {@link SimpleComposite}
     *
     ******************************************************************************************************************/
    @Nonnull
    public <C extends As> CompositeAssert<C> hasCompositeOf (final @Nonnull Class<C> compositeType)
      {
        // The composite's items are not checked against compositeType here; a mismatch only shows
        // up in ItemsAssert.withAll(), where building the typed array throws ArrayStoreException.
        return CompositeAssert.of(compositeType, getRole(As.type(_SimpleComposite_)));
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link Aggregate} role of the object under test, by checking that it exists. The aggregate
     * should contain a type of items identified by the given {@code aggregateType} parameter.
     *
     * @param   aggregateType   the class of the aggregate items
     * @param   <C>             the type of the aggregate items
     * @return                  the assertion object on {@link Aggregate}
     *
     ******************************************************************************************************************/
    @Nonnull
    public <C extends As> AggregateAssert<C> hasAggregateOf (final @Nonnull Class<C> aggregateType)
      {
        // As with hasCompositeOf(), aggregateType only fixes the item type used by later
        // assertions and is not checked against the aggregate's contents.
        return AggregateAssert.of(aggregateType, getRole(As.type(_Aggregate_)));
      }

    /*******************************************************************************************************************
     *
     * Asserts on the {@link UserActionProvider} role of the object under test, by checking that it exists.
     *
     * @return                  the assertion object on {@link UserActionProvider}
     *
     ******************************************************************************************************************/
    @Nonnull
    public UserActionProviderAssert hasUserActionProvider()
      {
        // A missing role fails before UserActionProviderAssert is built.
        return UserActionProviderAssert.of(getRole(As.type(_UserActionProvider_)));
      }

    /*******************************************************************************************************************
     *
     * Asserts on the given role of the object under test, by checking that it exists. Works well with custom role
     * interfaces that are not in this framework.
     *
     * @param   roleType    the type of the expected role
     * @return              the {@link ObjectAssert}
     *
     ******************************************************************************************************************/
    @Nonnull
    public <R> ObjectAssert<R> hasRole (final @Nonnull Class<R> roleType)
      {
        // Wrapping the class in As.Type lets both overloads share the same lookup and failure
        // message.
        return hasRole(As.type(roleType));
      }

    /*******************************************************************************************************************
     *
     * Asserts on the given role of the object under test, by checking that it exists.
     *
     * @param   roleType    the type of the expected role
     * @return              the {@link ObjectAssert}
     *
     ******************************************************************************************************************/
    @Nonnull
    public <R> ObjectAssert<R> hasRole (final @Nonnull As.Type<R> roleType)
      {
        // The role is already known to be non-null, so further assertions start from an existing
        // object.
        return Assertions.assertThat(getRole(roleType));
      }

    /*******************************************************************************************************************
     *
     * Returns the asked role, or throws an {@link AssertionError} if that role is missing. In other words, if this
     * method terminates normally, it returns a non-null object.
     *
     * @param   roleType    the type of the expected role
     * @return              the role
     *
     ******************************************************************************************************************/
    @Nonnull
    private <R> R getRole (final @Nonnull As.Type<R> roleType)
      {
        // AssertionError rather than an ordinary exception, so test frameworks report a missing
        // role as a failed assertion. The message relies on the object's toString() and the role
        // type.
        return object.maybeAs(roleType)
                     .orElseThrow(() -> new AssertionError(String.format("%s doesn't have role %s", object, roleType)));
      }
  }

/**
 * This Java Module contains general utilities, such as the role lookup of {@code As}.
 *
 **********************************************************************************************************************/
module it.valladex.util
  {
    requires static lombok;
    requires jakarta.annotation;
    exports it.valladex.util;
  }

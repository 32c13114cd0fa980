/*
 * Resolves the person behind a case member as a nested GraphQL field. The parent DOMCaseMember's
 * person_id is copied into a DOMPersonID, readPerson on the DOMPersonGQL facade is called with it,
 * and the returned DOMPerson is the field value.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseMember;
import norvora.core.domainapi.facade.struct.DOMPerson;
import norvora.core.domainapi.facade.struct.DOMPersonID;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class PersonDataFetcher implements DataFetcher<DOMPerson>{

  @Override
  public DOMPerson get(DataFetchingEnvironment env) throws Exception {
    return getPersonFromFacade(env);
  }

  private DOMPerson getPersonFromFacade(DataFetchingEnvironment env) {
    DOMPersonID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPersonGQL";
    String facadeMethodName = "readPerson";
    DOMPerson person = (DOMPerson) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return person;
  }

  private DOMPersonID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMPersonID domPersonID = new DOMPersonID();
    // The parent must be a DOMCaseMember, such as an entry of the list MemberListDataFetcher
    // returns; any other source type fails this assignment.
    DOMCaseMember domCaseMember = env.getSource();

    domPersonID.person_id = domCaseMember.person_id;

    return domPersonID;
  }
}
